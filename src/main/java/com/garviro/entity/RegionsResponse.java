/*
 * Typed reply holding a three-level region tree, province DataBean, city ChildrenBeanXX and
 * district ChildrenBeanX, where each node carries ext, label and value strings. Every field has
 * only a getter, so the tree stays as parsed.
 */
package com.garviro.entity;

import java.util.List;

/** Reply of POST application/regions: provinces, their cities and their districts. */
public class RegionsResponse extends BaseResponse<List<RegionsResponse.DataBean>> {

    public static class DataBean {

        private String ext;
        private String label;
        private String value;
        /**
         * children is not initialised here, so a province whose reply carries no cities may hold
         * null rather than an empty list.
         */
        private List<ChildrenBeanXX> children;

        public String getExt() {
            return ext;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        /**
         * City level: the same three strings as a province plus its own list of districts.
         */
        public static class ChildrenBeanXX {

            private String ext;
            private String label;
            private String value;
            private List<ChildrenBeanX> children;

            public String getExt() {
                return ext;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * Deepest level: it has no children field, so the tree stops at districts.
             */
            public static class ChildrenBeanX {

                private String ext;
                private String label;
                private String value;

                public String getExt() {
                    return ext;
                }

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
