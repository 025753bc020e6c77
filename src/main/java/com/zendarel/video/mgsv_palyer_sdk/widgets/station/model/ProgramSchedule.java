/*
 * Models a schedule as a list of days, each holding a raw date string and a list of program items.
 * A day turns its date into display text, either a relative day word or month and day, and reports
 * whether it is today or outdated, all measured against the device clock. Every list accessor
 * recreates a null list, so callers always get the live, non-null list.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgramSchedule {
    private List<ProgramDay> days = new ArrayList<>();

    public void addDay(ProgramDay day) {
        if (days == null) {
            days = new ArrayList<>();
        }
        days.add(day);
    }

    public List<ProgramDay> getDays() {
        if (days == null) {
            days = new ArrayList<>();
        }
        return days;
    }

    public static class ProgramDay {
        /**
         * Expected in the yyyy年MM月dd日 pattern, which both formatDate and isOutdated parse it with.
         */
        private String date;
        private List<ProgramItem> items = new ArrayList<>();

        // Turns the date into 今天/昨天/明天 by day of month, or MM月dd日 otherwise.
        private String formatDate(String date) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("dd");
            SimpleDateFormat MM_dd = new SimpleDateFormat("MM月dd日");
            try {
                Date date_new = simpleDateFormat.parse(date);
                String date_day = yyyy_MM_dd.format(new Date(System.currentTimeMillis()));
                int current_day = Integer.parseInt(date_day);
                String d = yyyy_MM_dd.format(date_new);
                // If today is the 5th, a date on the 4th gives 1 and "昨天 " with a trailing space,
                // and the 6th gives -1 and 明天. Since only day numbers are compared, today the 1st
                // against the 31st of the month before gives -30 and falls to the month-and-day
                // text.
                int change = current_day - Integer.parseInt(d);
                switch (change) {
                    case 1:
                        date = "昨天 ";
                        break;
                    case 0:
                        date = "今天";
                        break;
                    case -1:
                        date = "明天";
                        break;
                    default:
                        String md = MM_dd.format(date_new);
                        date = md;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a parse failure, including a null date, date still holds the input, so the raw
            // text is returned.
            return date;
        }

        public void addItem(ProgramItem item) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
        }

        public List<ProgramItem> getItems() {
            if (items == null) {
                items = new ArrayList<>();
            }
            return items;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDisplayDate() {
            return formatDate(this.date);
        }

        /** The schedule answer carries no VIP mark for a day. */
        public boolean isVip() {
            return false;
        }

        public boolean isToday() {
            // True only for the exact 今天 text formatDate produces when the day numbers match.
            if(getDisplayDate().equals("今天")){
                return true;
            }else{
                return false;
            }
        }

        public boolean isOutdated(){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("dd");
            SimpleDateFormat MM_dd = new SimpleDateFormat("MM月dd日");
            try {
                Date date_new = simpleDateFormat.parse(date);
                long l = System.currentTimeMillis()-date_new.getTime();
                // The absolute gap in milliseconds is read as a time after the epoch and its day
                // of month taken; with no zone offset a gap of 0 gives 1, so the test below passes
                // once the stored date is three whole days away in either direction.
                Date d = new Date(Math.abs(l));
                String s = yyyy_MM_dd.format(d);
                int i = Integer.parseInt(s);
                if(i>3)
                    return true;
                else
                    return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure, including a null date, counts as not outdated.
            return false;
        }

    }

    /**
     * One schedule entry; setImage, setDisplayCode and setState keep nothing, so only id, title,
     * times, content and channel code are stored.
     */
    public static class ProgramItem {
        private String id;
        private String title;
        private String startTime;
        private String endTime;
        private String content;
        private String channelCode;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /** The start (epoch milliseconds) as "HH:mm"; the raw value when it is not a number. */
        public String getTimeText() {
            try {
                // Locale.CHINA fixes the format locale while the hour follows the default time
                // zone; a null startTime also throws NumberFormatException, so null is returned.
                return new java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(new java.util.Date(Long.parseLong(startTime)));
            } catch (NumberFormatException e) {
                return startTime;
            }
        }

        public String getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String img) {

        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setDisplayCode(String displayCode) {

        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setState(int state) {

        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
