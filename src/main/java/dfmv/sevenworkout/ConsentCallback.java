package dfmv.sevenworkout;

import s2.b_2;

public final class ConsentCallback implements b_2 {
    @Override
    public final void a() {
    }
}
