package com.garviro.main.post.entity;

import com.garviro.entity.BaseResponse;
import com.garviro.main.study.entity.SubjectBean;

import java.util.List;

/** Reply of POST curriculum/user/listEnterpriseCurriculum: an enterprise's published courses. */
public class MyPublicSubjectList extends BaseResponse<List<MyPublicSubjectList.DataBean>> {

    public static class DataBean extends SubjectBean {
    }
}
