package app.codefolder.dao;

import app.entity.CodeCreatedEntity;

import m3.h_2;

import m3.n_2;

import q3.f_2;

/**
 * Deletes by primary key only; every other field of the entity is ignored.
 */
public final class CodeDeleteAdapter extends h_2 {
    public CodeDeleteAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        return "DELETE FROM `t_code_created` WHERE `id` = ?";
    }

    @Override
    public void d(final f_2 keyedEntry, Object codeCreatedEntity) {
        // The entity's id fills the single placeholder in b().
        keyedEntry.g0(1, ((CodeCreatedEntity) codeCreatedEntity).getId());
    }
}
