/*
 * A FrameLayout that adds no behavior beyond its context-only constructor.
 */
package com.dalvolor.arcade.toy.weight;

import android.content.Context;
import android.widget.FrameLayout;

public class GamePlayLayout extends FrameLayout {


    public GamePlayLayout(Context context) {
        super(context);
    }
}
