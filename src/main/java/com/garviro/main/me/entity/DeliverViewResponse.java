/*
 * Models one resume as a tree: the top-level bean holds personal fields, boxed codes beside their
 * display strings, three nested single-value beans for city, industries and recruit type, lists of
 * education, work and project entries, and three per-viewer flags. Every class has getters only,
 * each returning its field as stored, so a list getter hands back the same list object and a
 * missing nested object comes back null.
 */
package com.garviro.main.me.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST resume/deliverView, resume/payView and resume/mixView: one resume. */
public class DeliverViewResponse extends BaseResponse<DeliverViewResponse.DataBean> {

    public static class DataBean {

        private String advantage;
        /**
         * Numbers are boxed, so age, codes and salary bounds read null when absent, and unboxing
         * such a null into an int throws NullPointerException.
         */
        private Integer age;
        private String birthday;
        /**
         * A nested object, so reading the region needs a null check on getCity() first.
         */
        private CityBean city;
        /**
         * edu and eduStr arrive separately; nothing here derives one from the other.
         */
        private Integer edu;
        private String eduStr;
        /**
         * edus, exps and projects read null rather than empty when the reply never sets them.
         */
        private List<EdusBean> edus;
        private String email;
        private Integer exp;
        private List<ExpsBean> exps;
        private String gender;
        private String icon;
        private MainIndustryBean mainIndustry;
        /**
         * maxSalary and minSalary are stored as received, with no check that the minimum is below
         * the maximum.
         */
        private Integer maxSalary;
        private Integer minSalary;
        private String mobile;
        private List<ProjectsBean> projects;
        private RecruitTypeBean recruitType;
        private SubIndustryBean subIndustry;
        /**
         * sysTag is one string; it is not split here.
         */
        private String sysTag;
        private String title;
        private String workStateStr;
        /**
         * Primitive flags, so each reads false when the reply omits it.
         */
        private boolean canChoose;
        private boolean hasAddTalent;
        private boolean hasPayView;

        public String getAdvantage() {
            return advantage;
        }

        public Integer getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public CityBean getCity() {
            return city;
        }

        public Integer getEdu() {
            return edu;
        }

        public String getEduStr() {
            return eduStr;
        }

        public List<EdusBean> getEdus() {
            return edus;
        }

        public String getEmail() {
            return email;
        }

        public Integer getExp() {
            return exp;
        }

        public List<ExpsBean> getExps() {
            return exps;
        }

        public String getGender() {
            return gender;
        }

        public String getIcon() {
            return icon;
        }

        public MainIndustryBean getMainIndustry() {
            return mainIndustry;
        }

        public Integer getMaxSalary() {
            return maxSalary;
        }

        public Integer getMinSalary() {
            return minSalary;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ProjectsBean> getProjects() {
            return projects;
        }

        public RecruitTypeBean getRecruitType() {
            return recruitType;
        }

        public SubIndustryBean getSubIndustry() {
            return subIndustry;
        }

        public String getSysTag() {
            return sysTag;
        }

        public String getTitle() {
            return title;
        }

        public String getWorkStateStr() {
            return workStateStr;
        }

        public boolean isCanChoose() {
            return canChoose;
        }

        public boolean isHasAddTalent() {
            return hasAddTalent;
        }

        public boolean isHasPayView() {
            return hasPayView;
        }

        public static class CityBean {

            private String region;

            public String getRegion() {
                return region;
            }
        }

        /**
         * MainIndustryBean, RecruitTypeBean and SubIndustryBean each hold only a title, reached
         * through the parent getter, which can return null.
         */
        public static class MainIndustryBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class RecruitTypeBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        public static class SubIndustryBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }

        /**
         * One education entry; endYear is a string, so any year arithmetic needs parsing by the
         * caller.
         */
        public static class EdusBean {

            private Integer edu;
            private String eduStr;
            private String endYear;
            private String icon;
            private Integer id;
            private String major;
            private String title;

            public Integer getEdu() {
                return edu;
            }

            public String getEduStr() {
                return eduStr;
            }

            public String getEndYear() {
                return endYear;
            }

            public String getIcon() {
                return icon;
            }

            public Integer getId() {
                return id;
            }

            public String getMajor() {
                return major;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One work entry with start and end times as strings in whatever form the reply uses.
         */
        public static class ExpsBean {

            private String company;
            private String content;
            private String endTime;
            private Integer id;
            private String position;
            private String startTime;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getEndTime() {
                return endTime;
            }

            public Integer getId() {
                return id;
            }

            public String getPosition() {
                return position;
            }

            public String getStartTime() {
                return startTime;
            }
        }

        /**
         * One project entry, shaped like a work entry but with title and duty in place of company
         * and position.
         */
        public static class ProjectsBean {

            private String content;
            private String duty;
            private String endTime;
            private Integer id;
            private String startTime;
            private String title;

            public String getContent() {
                return content;
            }

            public String getDuty() {
                return duty;
            }

            public String getEndTime() {
                return endTime;
            }

            public Integer getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
