/*
 * Models a list of matches. Each match has home and away teams, a time, venue, score, status,
 * round, a list of MatchTag and an ActionBean. MGSVMatchBean, MatchesBean and MatchTag expose only
 * getters, so their fields read null until they are assigned by some means other than these
 * methods. ActionBean and its ParamBean have public fields as well as getters and setters, and
 * both implement java.io.Serializable. Because every field they hold is serializable too, an
 * action and its params can be serialized apart from the match that holds them.
 */
package com.zendarel.video.components.widgets.bean;

import java.util.HashMap;
import java.util.List;

public class MGSVMatchBean {
    /**
     * Null until assigned, and getMatches returns it with no null check, so callers must handle
     * null.
     */
    private List<MatchesBean> matches;

    public List<MatchesBean> getMatches() {
        return matches;
    }

    /**
     * Static nested class, so an instance holds no reference to an enclosing MGSVMatchBean.
     */
    public static class MatchesBean {
        private String homeTeam;
        private String awayTeam;
        private String time;
        private String venue;
        private String score;
        private String status;
        private String round;
        /**
         * Kept in list order; getTags returns the stored list, which may be null.
         */
        private List<MatchTag> tags;

        private ActionBean action;
        public ActionBean getAction() {
            return action;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getAwayTeam() {
            return awayTeam;
        }

        public String getStatus() {
            return status;
        }

        public String getVenue() {
            return venue;
        }

        public String getScore() {
            return score;
        }

        public List<MatchTag> getTags() {
            return tags;
        }

        public String getRound() {
            return round;
        }

        public String getTime() {
            return time;
        }

        /**
         * Label, color and icon are plain strings with no format check, so a color is kept exactly
         * as supplied.
         */
        public static class MatchTag {
            private String label;
            private String color;
            private String icon;

            public String getLabel() {
                return label;
            }

            public String getColor() {
                return color;
            }

            public String getIcon() {
                return icon;
            }
        }
        /**
         * Fields are public and also have accessors, so a direct field write and a setter call
         * change the same state.
         */
        public static class ActionBean implements java.io.Serializable{
            public String type;
            public long timeStamp;
            public ParamBean params;

            public ParamBean getParams() {
                return params;
            }

            public long getTimeStamp() {
                return timeStamp;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTimeStamp(long timeStamp) {
                this.timeStamp = timeStamp;
            }

            /**
             * Stamps the current wall-clock time in milliseconds since the epoch. For example, two
             * calls made one second apart store values about 1000 apart.
             */
            public void setTimeStamp() {
                this.timeStamp = System.currentTimeMillis();
            }

            public void setParams(ParamBean params) {
                this.params = params;
            }

            /**
             * Holds the parameters of an action in public fields. It serializes as a whole because
             * its members are strings, an int, a String array and a HashMap of strings.
             */
            public static class ParamBean implements java.io.Serializable{
                public String pageID;
                public String url;
                /**
                 * Primitive int, so it reads 0 rather than null when never set.
                 */
                public int index;
                public String path;
                public String frameID;
                public String groupId;
                public String albumID;
                public String contentID;
                public String location;
                public String imgUrl;
                /**
                 * getFitArea returns this array itself, not a copy, so writes into the returned
                 * array change the bean.
                 */
                public String[] fitArea;

                /**
                 * Starts as an empty map so getExtra is non-null by default. After setExtra(null),
                 * getExtra returns null.
                 */
                public HashMap<String,String> extra=new HashMap<>();
                public String getFrameID() {
                    return frameID;
                }

                public String getAlbumID() {
                    return albumID;
                }

                public String getContentID() {
                    return contentID;
                }

                public String getUrl() {
                    return url;
                }

                public int getIndex() {
                    return index;
                }

                public String getGroupId() {
                    return groupId;
                }

                public String getLocation() {
                    return location;
                }

                public String getPageID() {
                    return pageID;
                }

                public String getPath() {
                    return path;
                }

                public HashMap<String, String> getExtra() {
                    return extra;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String[] getFitArea() {
                    return fitArea;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public void setExtra(HashMap<String, String> extra) {
                    this.extra = extra;
                }

                public void setPageID(String pageID) {
                    this.pageID = pageID;
                }

                public void setAlbumID(String albumID) {
                    this.albumID = albumID;
                }

                public void setContentID(String contentID) {
                    this.contentID = contentID;
                }

                public void setFrameID(String frameID) {
                    this.frameID = frameID;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setFitArea(String[] fitArea) {
                    this.fitArea = fitArea;
                }
            }
        }
    }
}
