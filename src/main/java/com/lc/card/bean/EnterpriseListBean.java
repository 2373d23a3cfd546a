/*
 * Only the innermost ItemsBean holds data, an id and a name as strings. The two enclosing classes
 * have no fields and only form the path EnterpriseListBean.ResultBean.ItemsBean.
 */
package com.lc.card.bean;

//企业搜索结果
public class EnterpriseListBean {

    public static class ResultBean {

        public static class ItemsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
