// Stand-in for the shrunk library type the code names k.j.d, whose nested b<T> SharedCallback implements;
// neither declares members.
package k.j;

public interface d {
    interface b<T> {
    }
}
