package app.ui.create;

import app.entity.CodeCreatedEntity;

/**
 * Shows one result item for the entity with its action.
 */
public final class ParamAction implements Ca.p_2 {

    public final CodeCreatedEntity entity;

    public final Ca.a_2 action;

    /**
     * The int argument is ignored.
     */
    public ParamAction(CodeCreatedEntity codeCreatedEntity, Ca.a_2 function0, int i) {
        this.entity = codeCreatedEntity;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.j_2 composer = (T0.j_2) obj;
        ((Integer) obj2).getClass();
        int changedBits = C6.z_2.n(1);
        BatchGenerateResultScreenKt.ResultItem(this.entity, this.action, composer, changedBits);
        return na.E_2.a;
    }
}
