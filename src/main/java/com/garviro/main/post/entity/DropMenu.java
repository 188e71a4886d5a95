package com.garviro.main.post.entity;

/** One entry of a drop-down filter menu. */
public class DropMenu {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
