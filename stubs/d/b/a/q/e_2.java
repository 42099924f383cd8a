// Stand-in for com.bumptech.glide.request.RequestOptions under its short compiled name (Glide 4 needs
// AndroidX and is not served as a jar): m(key) is signature(Key).
package d.b.a.q;

import d.b.a.m.f_2;

public class e_2 {
    private f_2 signature;

    public e_2() {
    }

    public e_2 m(f_2 key) {
        signature = key;
        return this;
    }
}
