// Stand-in for the image popup library's image listener (the code names it g.e.a.b): a click on the image
// closes the popup.
package g.e.a;

public class b extends a {
    public b(c popup) {
        super(popup);
    }
}
