/*
 * Carries one resume project as a Serializable value set once by the constructor and read through
 * getters, with no setter to change it later.
 */
package com.garviro.main.me.entity;

import java.io.Serializable;

/** One project entry handed to the edit screen. */
public class ProjectsEntity implements Serializable {

    private String content;
    private String duty;
    private String endTime;
    private Integer id;
    private String startTime;
    private String title;

    /**
     * Five of six parameters are Strings, so swapped arguments such as startTime and endTime still
     * compile; the constructor checks neither the order of the times nor nulls.
     */
    public ProjectsEntity(String content, String duty, String endTime, Integer id, String startTime, String title) {
        this.content = content;
        this.duty = duty;
        this.endTime = endTime;
        this.id = id;
        this.startTime = startTime;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getDuty() {
        return duty;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
