/*
 * Mutable holder with the same ext, label and value fields as every RegionsResponse node, so a
 * picked node's values can be copied in; it holds no children.
 */
package com.garviro.entity;

/** One province, city or district picked in the address form. */
public class RegionsEntity {

    private String ext;
    private String label;
    private String value;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
