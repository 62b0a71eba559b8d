// Stand-in for the Criteo publisher SDK's consent settings (the code names it com.criteo.publisher.b0.a):
// f() and h() both allow events to be sent.
package com.criteo.publisher.b0;

public class a {
    public boolean f() {
        return true;
    }

    public boolean h() {
        return true;
    }
}
