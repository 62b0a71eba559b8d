// Stand-in for the banner slider library's adapter (the code names it p.a.a.h.b): a() is the number of
// slides, b() binds the slide at a position into its holder.
package p.a.a.h;

public abstract class b {
    public abstract int a();

    public abstract void b(int position, p.a.a.k.a holder);
}
