/*
 * Empty bus event. ExplainFragment reloads its plates whenever one is posted.
 */
package com.garviro.main.study.entity;

import com.vise.xsnow.event.IEvent;

public class UpdateExplainEntity implements IEvent {
}
