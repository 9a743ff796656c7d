/*
 * Holds one quiz question tied to a video, with its show and back time points, their split hour,
 * minute and second strings, the answers, the options and two display flags. The object can travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must read
 * and write fields in exactly the same order. compareTo orders questions by showtime, so a sorted
 * list follows the order in which questions appear during playback.
 */
package com.brarovia.video.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答  QA
 *
 */

public class QADto implements Parcelable,Comparable<QADto> {

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    /**
     * A flag that is carried through the parcel as the last byte, after isShow.
     */
    private boolean isSend;
    private String video_key;// •视频唯一标识字符串
    private Integer qid;//•题目在数据库中index值
    private Integer kid;//•知识点ID
    private Integer question_type;// •题目类型
    private String question;// •问题
    private Long showtime;// •显示时间点
    private String showtime_h;// 显示时间格式化后的 时
    private String showtime_m;// 显示时间格式化后的 分
    private String showtime_s;// 显示时间格式化后的 秒
    private String explain;// •问题的解析
    private Long backtime;// •回退时间点
    private String backtime_h;// 回退时间格式化后的 时
    private String backtime_m;// 回退时间格式化后的 分
    private String backtime_s;// 回退时间格式化后的 秒
    private Integer allow_skip;// •是否允许跳过
    /**题目答案数组*/
    private List<String> answer;
    private List<String> option;// 选项数组
    /**
     * A flag that goes into the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isShow;

    public String getVideo_key() {
        return video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key;
    }

    public Integer getQid() {
        return qid;
    }

    public void setQid(Integer qid) {
        this.qid = qid;
    }

    public Integer getKid() {
        return kid;
    }

    public void setKid(Integer kid) {
        this.kid = kid;
    }

    public Integer getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(Integer question_type) {
        this.question_type = question_type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Long getShowtime() {
        return showtime;
    }

    public void setShowtime(Long showtime) {
        this.showtime = showtime;
    }

    public String getShowtime_h() {
        return showtime_h;
    }

    public void setShowtime_h(String showtime_h) {
        this.showtime_h = showtime_h;
    }

    public String getShowtime_m() {
        return showtime_m;
    }

    public void setShowtime_m(String showtime_m) {
        this.showtime_m = showtime_m;
    }

    public String getShowtime_s() {
        return showtime_s;
    }

    public void setShowtime_s(String showtime_s) {
        this.showtime_s = showtime_s;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public Long getBacktime() {
        return backtime;
    }

    public void setBacktime(Long backtime) {
        this.backtime = backtime;
    }

    public String getBacktime_h() {
        return backtime_h;
    }

    public void setBacktime_h(String backtime_h) {
        this.backtime_h = backtime_h;
    }

    public String getBacktime_m() {
        return backtime_m;
    }

    public void setBacktime_m(String backtime_m) {
        this.backtime_m = backtime_m;
    }

    public String getBacktime_s() {
        return backtime_s;
    }

    public void setBacktime_s(String backtime_s) {
        this.backtime_s = backtime_s;
    }

    public Integer getAllow_skip() {
        return allow_skip;
    }

    public void setAllow_skip(Integer allow_skip) {
        this.allow_skip = allow_skip;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the same static CREATOR that VideoKeyDtoDao's sibling VideoKeyDto uses to rebuild
     * typed lists of questions.
     */
    public static Creator<QADto> getCREATOR() {
        return CREATOR;
    }

    /**
     * Sets only the type, text, answers and options. The other boxed fields stay null and both
     * flags stay false.
     */
    public QADto(Integer question_type, String question, List<String> answer, List<String> option) {
        this.question_type = question_type;
        this.question = question;
        this.answer = answer;
        this.option = option;
    }

    public QADto() {
    }

    @Override
    public int compareTo(QADto qaDto) {
      // Ascending by showtime, narrowed to int before subtracting. For showtimes 30 and 90 the
      // result is -60, so the first question sorts earlier. Both objects need a non-null showtime,
      // because intValue is called on each.
      return   this.getShowtime().intValue()-qaDto.getShowtime().intValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in QADto(Parcel). Boxed Integer and Long fields use
     * writeValue, which tags the type and can carry null, while plain writeInt or writeLong could
     * not.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_key);
        dest.writeValue(this.qid);
        dest.writeValue(this.kid);
        dest.writeValue(this.question_type);
        dest.writeString(this.question);
        dest.writeValue(this.showtime);
        dest.writeString(this.showtime_h);
        dest.writeString(this.showtime_m);
        dest.writeString(this.showtime_s);
        dest.writeString(this.explain);
        dest.writeValue(this.backtime);
        dest.writeString(this.backtime_h);
        dest.writeString(this.backtime_m);
        dest.writeString(this.backtime_s);
        dest.writeValue(this.allow_skip);
        // answer and option go in with different calls: writeList tags each element,
        // writeStringList does not. The constructor must pair them with readList and
        // createStringArrayList in the same order.
        dest.writeList(this.answer);
        dest.writeStringList(this.option);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSend ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the object from a parcel, reading fields in the exact order writeToParcel wrote
     * them; a mismatch would shift every later field.
     */
    protected QADto(Parcel in) {
        this.video_key = in.readString();
        this.qid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.kid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.question_type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.question = in.readString();
        this.showtime = (Long) in.readValue(Long.class.getClassLoader());
        this.showtime_h = in.readString();
        this.showtime_m = in.readString();
        this.showtime_s = in.readString();
        this.explain = in.readString();
        this.backtime = (Long) in.readValue(Long.class.getClassLoader());
        this.backtime_h = in.readString();
        this.backtime_m = in.readString();
        this.backtime_s = in.readString();
        this.allow_skip = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list rather than returning one, so a fresh list is created
        // for it here.
        this.answer = new ArrayList<String>();
        in.readList(this.answer, Integer.class.getClassLoader());
        this.option = in.createStringArrayList();
        this.isShow = in.readByte() != 0;
        this.isSend = in.readByte() != 0;
    }

    /**
     * Used by Parcel to rebuild single QADto objects and arrays of them, including the typed list
     * in VideoKeyDto.
     */
    public static final Parcelable.Creator<QADto> CREATOR = new Parcelable.Creator<QADto>() {
        @Override
        public QADto createFromParcel(Parcel source) {
            return new QADto(source);
        }

        @Override
        public QADto[] newArray(int size) {
            return new QADto[size];
        }
    };
}
