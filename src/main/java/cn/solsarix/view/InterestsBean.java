/*
 * Nested data holder: ValueDTO holds a list of groups, each ListDTO holds a type name and its
 * rights, and each RightsDTO holds just a name. Every field may be null. InterestsView reads only
 * the group name and the size of rights.
 */
package cn.solsarix.view;

import java.util.List;

/**
 * The benefits that come with an order: groups of rights by type.
 */
public class InterestsBean {

    /**
     * The outer class has no fields; only these nested classes carry data.
     */
    public static class ValueDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String rightTypeName;
            /**
             * Null when the group has no rights list; InterestsView counts that as 0.
             */
            private List<RightsDTO> rights;

            public String getRightTypeName() {
                return rightTypeName;
            }

            public void setRightTypeName(String rightTypeName) {
                this.rightTypeName = rightTypeName;
            }

            public List<RightsDTO> getRights() {
                return rights;
            }

            public void setRights(List<RightsDTO> rights) {
                this.rights = rights;
            }

            public static class RightsDTO {
                private String rightName;

                public String getRightName() {
                    return rightName;
                }

                public void setRightName(String rightName) {
                    this.rightName = rightName;
                }
            }
        }
    }
}
