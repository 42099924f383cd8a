// Stand-in for com.bumptech.glide.load.Key under its short compiled name (Glide 4 needs AndroidX and is
// not served as a jar): a key that tells cached images apart.
package d.b.a.m;

public interface f_2 {
}
