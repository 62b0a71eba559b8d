// Stand-in for the in-app update library's update mode (the code names it i.a.a.a.a.a).
package i.a.a.a.a;

public enum a {
    IMMEDIATE
}
