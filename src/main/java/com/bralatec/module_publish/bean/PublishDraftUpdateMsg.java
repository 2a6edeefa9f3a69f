/*
 * Carries a saved draft row's id and whether saving it succeeded, both fixed when the message is
 * built.
 */
package com.bralatec.module_publish.bean;

/**
 * The outcome of saving a draft row.
 */
public class PublishDraftUpdateMsg {
    public final long id;
    private final boolean updateSuccess;

    public PublishDraftUpdateMsg(long id, boolean updateSuccess) {
        this.id = id;
        this.updateSuccess = updateSuccess;
    }

    public boolean isUpdateSuccess() {
        return updateSuccess;
    }
}
