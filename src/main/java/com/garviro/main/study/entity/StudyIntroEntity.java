/*
 * Serializable holder for a course introduction: the teacher's icon, description and name, plus
 * the course's own intro text, all stored as strings.
 */
package com.garviro.main.study.entity;

import java.io.Serializable;

/**
 * 课程介绍
 */

public class StudyIntroEntity implements Serializable {

    private String teacherIcon;
    private String teacherIntro;
    private String teacherName;
    private String intro;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public StudyIntroEntity() {
    }

    /**
     * Arguments go in the order icon, teacher intro, teacher name, course intro. All four are
     * String, so swapping two of them still compiles and stores the text in the wrong field.
     */
    public StudyIntroEntity(String teacherIcon, String teacherIntro, String teacherName, String intro) {
        this.teacherIcon = teacherIcon;
        this.teacherIntro = teacherIntro;
        this.teacherName = teacherName;
        this.intro = intro;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getTeacherIntro() {
        return teacherIntro;
    }

    public void setTeacherIntro(String teacherIntro) {
        this.teacherIntro = teacherIntro;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
