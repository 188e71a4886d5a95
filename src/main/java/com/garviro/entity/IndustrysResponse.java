package com.garviro.entity;

/** Reply of POST application/industrys. No caller reads its data. */
public class IndustrysResponse extends BaseResponse {
}
