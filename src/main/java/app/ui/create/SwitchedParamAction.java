/*
 * Two-argument composable lambda whose id picks which content to render from three untyped
 * captured values: 0 renders BatchResultScreens.resultList, 1 renders
 * CreateResultScreenKt.ResultDialog, and any other id renders BannerAdKt.BannerAdContent. Each
 * branch casts first, second and third to the types its call expects and checks that the second
 * invoke argument is an Integer.
 */
package app.ui.create;

import java.util.ArrayList;
import app.admob.AdConfig;
import app.admob.ui.BannerAdKt;

public final class SwitchedParamAction implements Ca.p_2 {

    public final int id;

    public final Object first;

    public final Object second;

    public final Object third;

    public SwitchedParamAction(int i, int id, Object first, Object second, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                T0.j_2 composer = (T0.j_2) obj;
                ((Integer) obj2).getClass();
                int changedBits = C6.z_2.n(1);
                BatchResultScreens.resultList((androidx.compose.ui.e_2) this.first, (ArrayList) this.second, (Ca.l_2) this.third, composer, changedBits);
                return na.E_2.a;
            case 1:
                T0.j_2 composer2 = (T0.j_2) obj;
                ((Integer) obj2).getClass();
                // Each branch passes a different constant to C6.z_2.n (1, 7 or 433), and the
                // result becomes the final int argument.
                int changedBits2 = C6.z_2.n(7);
                CreateResultScreenKt.ResultDialog((T0.l0_2) this.first, (String) this.second, (Ca.a_2) this.third, composer2, changedBits2);
                return na.E_2.a;
            default:
                T0.j_2 composer3 = (T0.j_2) obj;
                ((Integer) obj2).getClass();
                int changedBits3 = C6.z_2.n(433);
                BannerAdKt.BannerAdContent((AdConfig) this.first, (T0.l0_2) this.second, (T0.l0_2) this.third, composer3, changedBits3);
                return na.E_2.a;
        }
    }
}
