// Stand-in for com.bumptech.glide.Glide (Glide 4 needs AndroidX and is not served as a jar): the real
// name over the short-named d.b.a.b_2.
package com.bumptech.glide;

import android.content.Context;

import d.b.a.b_2;
import d.b.a.i;

public class Glide extends b_2 {
    private Glide() {
    }

    public static i with(Context context) {
        return b(context).g.b(context);
    }
}
