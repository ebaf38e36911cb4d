// Stand-in for the LoadSir library, which no registry serves: lets a caller adjust one state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
