/*
 * Parses INI text into a map from section name to a map from key to value string. Lines are
 * trimmed and blank ones dropped by readLineIgnoreBlank, "#" lines are skipped, "[name]" opens a
 * section, "key=value" adds to the current section, and a line starting with "->" appends its rest
 * to the last key's value. Each load replaces the section field with a new map and returns it.
 */
package cn.com.talvevo.ida.util.ini;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

public class INIFileLoader {

	private HashMap section;

	private static final String SPLIT_STR = "=";

	public HashMap loadIniFromFile(File f) throws Exception {
		FileInputStream fis = new FileInputStream(f);
		HashMap iniInfo = this.loadIniFromStream(fis);
		fis.close();
		return iniInfo;
	}

	public HashMap loadIniFromStream(InputStream is) throws Exception {

		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);

		section = new HashMap();

		String line = this.readLineIgnoreBlank(br);
		// Leading comments are skipped so that the first real line can be checked: it must be a
		// section header, or parsing fails before any key is read.
		while (line != null && line.startsWith("#")) {
			line = this.readLineIgnoreBlank(br);
		}

		// A source with only blank or comment lines yields an empty map, not an error.
		if (line == null) {
			return section;
		}else if (!isSection(line)){
			throw new Exception("INI file's format error.");
		}

		String currentSection = null;
		String currentKey = null;
		while (line != null) {
			if (line.startsWith("#")) {
				// comment line, skip it
				line = this.readLineIgnoreBlank(br);
				continue;
			} else if (isSection(line)) {
				currentSection = getSection(line);
				// A repeated header replaces the earlier map for that section, so its earlier keys
				// are lost.
				section.put(currentSection, new HashMap());

			} else if (isKey(line)) {
				// The split is at the first "=": "a=b=c" gives key "a" and value "b=c". Neither
				// side is trimmed, so "a = b" gives key "a " and value " b".
				currentKey = getKey(line);
				String value = getValue(line);

				((HashMap) section.get(currentSection)).put(currentKey, value);
			} else if (isContinueValue(line)) {

				// "name=ab" followed by "->cd" stores "abcd": the two characters of "->" are
				// dropped and no separator is added.
				StringBuffer value = new StringBuffer();
				value.append((String) ((HashMap) section.get(currentSection))
						.get(currentKey)).append(
						line.substring(2, line.length()));
				((HashMap) section.get(currentSection)).remove(currentKey);

				((HashMap) section.get(currentSection)).put(currentKey, value
						.toString());
			} else {

				throw new Exception("INI file load error.");
			}

			line = readLineIgnoreBlank(br);
		}

		br.close();
		isr.close();
		return this.section;
	}

	private String getSection(String line) {

		String section = null;

		if (line == null)
			return null;

		if (line.indexOf("[") != 0)
			return null;
		else if (!line.endsWith("]"))
			return null;
		else {
			StringTokenizer st = new StringTokenizer(line, "[]");
			section = st.nextToken();
		}

		return section;
	}

	private String getKey(String line) {

		String key = null;

		if (line == null)
			return null;

		// Continuation lines give null here so isKey rejects them. Any other line is taken as a
		// key line, and one without "=" makes substring throw StringIndexOutOfBoundsException.
		if (line.indexOf("->") == 0)
			return null;
		else {
			key = line.substring(0, line.indexOf("="));

		}
		return key;
	}

	private String getValue(String line) {

		String value = null;

		if (line == null)
			return null;

		value = line.substring(line.indexOf("=") + 1, line.length());

		return value;
	}

	private boolean isSection(String line) {

		return getSection(line) != null;
	}

	private boolean isKey(String line) {

		return getKey(line) != null;
	}

	private boolean isContinueValue(String line) {

		boolean containsParam = line.indexOf("->") == 0;

		return containsParam;
	}

	/**
	 * Recurses once per consecutive blank line. Returned lines are trimmed, so the "#", "[" and
	 * "->" checks also match indented lines.
	 */
	private String readLineIgnoreBlank(BufferedReader br) throws Exception {

		String line = br.readLine();
		if (line == null) {
			return null;
		}else if (line.trim().length() == 0) {
			return this.readLineIgnoreBlank(br);
		}
		return line.trim();

	}
}
