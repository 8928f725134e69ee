package com.zalderix.police.Moudle;

import java.util.List;

/**
 * The registration choices of the guard-post sign-up (areaCascade/queryTreeAndLabel), read with
 * Gson: data is the tree of cities, their districts and the districts' schools; userLabel the
 * role labels.
 */
public class HxgUserRegisterResponse {

    private List<City> data;
    private List<UserLabel> userLabel;

    public List<City> getData() {
        return data;
    }

    public List<UserLabel> getUserLabel() {
        return userLabel;
    }

    public static class City {
        private List<District> children;

        public List<District> getChildren() {
            return children;
        }

        public static class District {
            private int id;
            private String name;
            private List<School> children;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<School> getChildren() {
                return children;
            }

            public static class School {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }

    public static class UserLabel {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
