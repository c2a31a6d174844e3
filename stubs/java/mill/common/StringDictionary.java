/*
 * Stand-in for the mill machine-learning library, which cannot be had here: only the members
 * that Namex calls, handing the learning on to OpenNLP.
 */
package mill.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Numbers strings, such as feature or label names.
 */
public class StringDictionary {

	/**
	 * @param name The name of the dictionary, which ends its file name
	 */
	public StringDictionary(String name) {
		mName = name;
	}

	/**
	 * @param add True if get adds the keys it does not know
	 */
	public void setMode(boolean add) {
		mAdd = add;
	}

	/**
	 * @return The number of the key, or -1 when it is unknown and not added
	 */
	public int get(String key) {
		Integer code = mCodes.get(key);
		if(code == null) {
			if(! mAdd)
				return -1;
			code = mCodes.size();
			mCodes.put(key, code);
		}
		return code;
	}

	/**
	 * @return The keys, in the order they were added
	 */
	public Set<String> keys() {
		return mCodes.keySet();
	}

	/**
	 * Writes the keys to <code>path/model.name</code>, numbered in order from <code>first</code>.
	 */
	public void save(String path, String model, int first) throws IOException {
		PrintStream out = new PrintStream(file(path, model), "UTF-8");
		int code = first;
		for(String key: mCodes.keySet())
			out.println(key + " " + code ++);
		out.close();
	}

	/**
	 * Reads the keys and their numbers that save wrote.
	 */
	public void load(String path, String model) throws IOException {
		mCodes.clear();
		BufferedReader in = new BufferedReader(new FileReader(file(path, model), java.nio.charset.StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null) {
			int space = line.lastIndexOf(' ');
			if(space > 0)
				mCodes.put(line.substring(0, space), Integer.valueOf(line.substring(space + 1)));
		}
		in.close();
	}

	private File file(String path, String model) {
		return new File(path, model + "." + mName);
	}

	private String mName;

	private boolean mAdd;

	private LinkedHashMap<String, Integer> mCodes = new LinkedHashMap<String, Integer>();
}
