/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * The dot product kernel.
 */
public class LinearKernel implements Kernel {
}
