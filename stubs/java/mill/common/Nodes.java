/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

/**
 * A sparse feature vector.
 */
public class Nodes {

	/**
	 * @param nodes The features, by ascending index
	 */
	public Nodes(Node[] nodes) {
		mNodes = nodes;
	}

	/** The feature indices, as OpenNLP's context names **/
	String[] contexts() {
		String[] contexts = new String[mNodes.length];
		for(int i = 0; i < mNodes.length; i ++)
			contexts[i] = Integer.toString(mNodes[i].mIndex);
		return contexts;
	}

	/** The feature values **/
	float[] values() {
		float[] values = new float[mNodes.length];
		for(int i = 0; i < mNodes.length; i ++)
			values[i] = (float) mNodes[i].mValue;
		return values;
	}

	private Node[] mNodes;
}
