/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * Makes the feature vectors of a loaded model.
 */
public class NodesFactory {
}
