/*
 * Typed reply holding seven dictionaries for search and posting forms: education, experience,
 * industries, job natures, provinces, salary and company scales. Flat entries carry a code and a
 * display value, salary entries a pair of Integers, while industries and provinces are trees:
 * industry, sub-industry, type, and region, city. Apart from the checked flags every field has
 * only a getter, so after parsing only those flags can change.
 */
package com.garviro.entity;

import java.io.Serializable;
import java.util.List;

/** Reply of POST recruit/conditions: the search and posting dictionaries. */
public class ConditionResponse extends BaseResponse<ConditionResponse.DataBean> {

    /**
     * Each list getter returns the held list itself; a list that was never set stays null.
     */
    public static class DataBean {

        private List<EduBean> edu;
        private List<ExpBean> exp;
        private List<IndustriesBean> industries;
        private List<NaturesBean> natures;
        private List<ProvincesBean> provinces;
        private List<SalaryBean> salary;
        private List<ScalesBean> scales;

        public List<EduBean> getEdu() {
            return edu;
        }

        public List<ExpBean> getExp() {
            return exp;
        }

        public List<IndustriesBean> getIndustries() {
            return industries;
        }

        public List<NaturesBean> getNatures() {
            return natures;
        }

        public List<ProvincesBean> getProvinces() {
            return provinces;
        }

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public List<ScalesBean> getScales() {
            return scales;
        }

        /**
         * Flat entry; code is an Integer, so an absent code stays null rather than reading 0.
         */
        public static class EduBean {

            private Integer code;
            private String value;
            private boolean checked;

            public Integer getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Same shape as EduBean, kept as its own type.
         */
        public static class ExpBean {

            private Integer code;
            private String value;
            private boolean checked;

            public Integer getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Top of the industry tree; it and all its nested classes are Serializable, so a whole
         * branch can go into a Bundle or Intent.
         */
        public static class IndustriesBean implements Serializable {

            private String title;
            private List<SubsBean> subs;
            /**
             * A parent's checked flag and those of its subs are separate; nothing here keeps them
             * in step.
             */
            private boolean checked;

            public String getTitle() {
                return title;
            }

            public List<SubsBean> getSubs() {
                return subs;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Second level, identified by an int id; types holds the third level.
             */
            public static class SubsBean implements Serializable {

                private int id;
                private String title;
                private List<TypesBean> types;
                private boolean checked;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public List<TypesBean> getTypes() {
                    return types;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                /**
                 * Leaf of the industry tree; it has no checked flag, so it cannot be marked on its
                 * own.
                 */
                public static class TypesBean implements Serializable {

                    private int id;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }

        /**
         * Same flat shape as EduBean.
         */
        public static class NaturesBean {

            private Integer code;
            private String value;
            private boolean checked;

            public Integer getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Top of the region tree, named by region text with no id; only its cities carry int ids.
         */
        public static class ProvincesBean implements Serializable {

            private String region;
            private List<CitiesBean> cities;
            private boolean checked;

            public String getRegion() {
                return region;
            }

            public List<CitiesBean> getCities() {
                return cities;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Leaf of the region tree; unlike TypesBean it has its own checked flag.
             */
            public static class CitiesBean implements Serializable {

                private int id;
                private String region;
                private boolean checked;

                public int getId() {
                    return id;
                }

                public String getRegion() {
                    return region;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }

        /**
         * No code or label: an entry is just two Integers, first and second, either of which may
         * be null.
         */
        public static class SalaryBean {

            private Integer first;
            private Integer second;
            private boolean checked;

            public Integer getFirst() {
                return first;
            }

            public Integer getSecond() {
                return second;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Same flat shape as EduBean.
         */
        public static class ScalesBean {

            private Integer code;
            private String value;
            private boolean checked;

            public Integer getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
