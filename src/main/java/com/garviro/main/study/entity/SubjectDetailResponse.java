/*
 * One course as a three-level tree. DataBean holds the course-wide fields: cover, intro, price,
 * teacher and publisher details, total time, and the bought and collected flags. It also holds a
 * list of ChaptersBean, and each chapter holds its ChapterItemsBean lessons. ChapterEntity, the
 * tree leaf, has the lesson fields with setters, so a lesson from here can be copied into one
 * field by field.
 */
package com.garviro.main.study.entity;

import com.garviro.entity.BaseResponse;

import java.util.List;

/** Reply of POST curriculum/user/queryCurriculumInfo: one course with its chapters. */
public class SubjectDetailResponse extends BaseResponse<SubjectDetailResponse.DataBean> {

    public static class DataBean {

        /**
         * getChapters returns this list itself, and it is null when the answer has no chapters.
         */
        private List<ChaptersBean> chapters;
        private String cover;
        private Integer id;
        private String intro;
        /**
         * Integer, so it is null when absent and must be checked before unboxing.
         */
        private Integer price;
        private String promulgatorIcon;
        private String promulgatorIntro;
        private String promulgatorTitle;
        private String teacherIcon;
        private String teacherIntro;
        private String teacherName;
        private String title;
        /**
         * Also an Integer that stays null when absent.
         */
        private Integer totalTime;
        /**
         * The primitive flags read false when absent, the same as not bought or not collected.
         */
        private boolean hasBought;
        private boolean hasCollect;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public String getCover() {
            return cover;
        }

        public Integer getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public Integer getPrice() {
            return price;
        }

        public String getPromulgatorIcon() {
            return promulgatorIcon;
        }

        public String getPromulgatorIntro() {
            return promulgatorIntro;
        }

        public String getPromulgatorTitle() {
            return promulgatorTitle;
        }

        public String getTeacherIcon() {
            return teacherIcon;
        }

        public String getTeacherIntro() {
            return teacherIntro;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTotalTime() {
            return totalTime;
        }

        public boolean isHasBought() {
            return hasBought;
        }

        public boolean isHasCollect() {
            return hasCollect;
        }

        public static class ChaptersBean {

            /**
             * Lessons come in the order held, and the list is null for a chapter sent without one.
             */
            private List<ChapterItemsBean> chapterItems;
            private String chapterTitle;
            private Integer id;

            public List<ChapterItemsBean> getChapterItems() {
                return chapterItems;
            }

            public String getChapterTitle() {
                return chapterTitle;
            }

            public Integer getId() {
                return id;
            }

            public static class ChapterItemsBean {

                private Integer chapterId;
                private String cover;
                private String fileTitle;
                private String fileUrl;
                private Integer id;
                private String referencesTitle;
                private String referencesUrl;
                private String title;
                private String type;
                private String videoId;
                /**
                 * Integer that stays null when absent, like ChapterEntity's videoTime.
                 */
                private Integer videoTime;
                /**
                 * Reads false when absent, as ChapterEntity's free does.
                 */
                private boolean free;

                public Integer getChapterId() {
                    return chapterId;
                }

                public String getCover() {
                    return cover;
                }

                public String getFileTitle() {
                    return fileTitle;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public Integer getId() {
                    return id;
                }

                public String getReferencesTitle() {
                    return referencesTitle;
                }

                public String getReferencesUrl() {
                    return referencesUrl;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public String getVideoId() {
                    return videoId;
                }

                public Integer getVideoTime() {
                    return videoTime;
                }

                public boolean isFree() {
                    return free;
                }
            }
        }
    }
}
