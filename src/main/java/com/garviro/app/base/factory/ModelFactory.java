package com.garviro.app.base.factory;

import com.garviro.app.base.model.BaseModel;

/**
 * Makes a new model of the given class.
 */
public class ModelFactory {

    public static <M extends BaseModel<?>> M create(Class<M> cls) {
        try {
            return cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
