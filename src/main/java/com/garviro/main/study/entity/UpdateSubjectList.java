/*
 * Empty bus event that carries no data; its type alone is the signal.
 */
package com.garviro.main.study.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateSubjectList implements IEvent {
}
