// Stand-in for the grid spacing item decoration library's second decoration (the code names it j.b.a.a.a.b),
// used on the three-column comic grids: the same even spacing as j.b.a.a.a.a.
package j.b.a.a.a;

public class b extends a {
}
