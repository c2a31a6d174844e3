/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * One feature of a sparse vector: its index and its value.
 */
public class Node {

	/**
	 * @param index The feature's index
	 * @param value The feature's value
	 */
	public Node(int index, double value) {
		mIndex = index;
		mValue = value;
	}

	int mIndex;

	double mValue;
}
