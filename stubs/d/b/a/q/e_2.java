// Stand-in for com.bumptech.glide.request.RequestOptions under its short compiled name (Glide 4 needs
// AndroidX and is not served as a jar): m(key) is signature(Key); nothing is cached, so no key is needed.
package d.b.a.q;

import d.b.a.m.f_2;

public class e_2 {
    public e_2() {
    }

    public e_2 m(f_2 key) {
        return this;
    }
}
