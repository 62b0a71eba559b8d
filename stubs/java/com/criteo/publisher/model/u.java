// Stand-in for the Criteo publisher SDK's device information (the code names it com.criteo.publisher.model.u).
package com.criteo.publisher.model;

public class u {
}
