package bios.common;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The command line parameters of a program, given as <code>--name=value</code>
 * or as a bare <code>--name</code>.
 */
public class Parameters {

	/**
	 * Reads the parameters, replacing those read before. A bare
	 * <code>--name</code> gets the value "1".
	 * @param argv The command line arguments
	 */
	public static void read(String[] argv) {
		mValues.clear();
		for(String arg: argv) {
			if(! arg.startsWith("--"))
				continue;
			int eq = arg.indexOf('=');
			if(eq < 0)
				mValues.put(arg.substring(2), "1");
			else mValues.put(arg.substring(2, eq), arg.substring(eq + 1));
		}
	}

	/**
	 * Prints each parameter read, one <code>name=value</code> a line.
	 */
	public static void display(PrintStream out) {
		for(Map.Entry<String, String> e: mValues.entrySet())
			out.println("\t" + e.getKey() + "=" + e.getValue());
	}

	/**
	 * @return The value of the parameter, or null when it was not given
	 */
	public static String getString(String name) {
		return mValues.get(name);
	}

	/**
	 * @return The value of the parameter as a number, or null when it was not given
	 */
	public static Integer getInteger(String name) {
		String value = mValues.get(name);
		if(value == null)
			return null;
		return Integer.valueOf(value);
	}

	private static Map<String, String> mValues = new LinkedHashMap<String, String>();
}
