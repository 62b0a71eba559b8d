// Stand-in for the Criteo publisher SDK's event listener (the code names it com.criteo.publisher.d0.d):
// a(int) sets the throttle in seconds.
package com.criteo.publisher.d0;

public interface d {
    void a(int seconds);
}
