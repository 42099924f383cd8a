// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX is not served as a jar): the same
// activity as c.k.a.e_2.
package androidx.fragment.app;

public class FragmentActivity extends c.k.a.e_2 {
}
