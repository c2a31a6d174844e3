/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * The kernel that a classifier scores with.
 */
public interface Kernel {
}
