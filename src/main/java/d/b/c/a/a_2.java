// The app's outlined helper for SliderActivity's movement chains (an R8 outline class, kept under
// its shortened name because SliderActivity calls it so): it finishes the current position segment,
// adds it to the view's animation, and starts the builder of the next page's segment.
package d.b.c.a;

public class a_2 {

    public static d.u.a.a.d_2.b_2 w(d.u.a.a.d_2.b_2 builder, d.u.a.a.b_2 target, int nextPage) {
        target.a(builder.m());
        d.u.a.a.d_2.b_2 next = d.u.a.a.d_2.d();
        next.b(nextPage);
        return next;
    }
}
