/*
 * Parses an INI-style text asset into a map from section name to a key-value map, then answers
 * lookups from it. Each constructor opens an asset stream and passes it line by line through read
 * and parseLine, which hands off to addSection or addKeyValue. The field currentSection carries
 * the latest new header between lines so later key lines land under it. The getters only read the
 * map built during construction, and get() and getSections expose that same map rather than a
 * copy.
 */
package cn.com.talvevo.android.ida.util.ini;

import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 读取ini文件，可以通过指定的在资源文件中的路径找到
 */
public class InIReader {

    //声明一个map，用来保存读取出来的数据
    private Map<String,Map<String,String>> map = null;

    //声明一个保存value的map的临时变量
    private String currentSection = null;

    /**
     * Opens the fixed asset name with no existence check, so a missing asset surfaces as an
     * IOException wrapped in a RuntimeException.
     */
    public InIReader(Resources resources) {
        map = new HashMap<String,Map<String,String>>();
        InputStream is = null;
        try {
            is = resources.getAssets().open("pkitool.ini");
            InputStreamReader isReader = new InputStreamReader(is);
            read(new BufferedReader(isReader));
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("IO Exception:" + e);
        }
    }

    /**
     * 执行读取文件，初始化对象
     *
     * @param resources
     * @param path
     *            :指定的在资源文件中的路径
     */
    public InIReader(Resources resources, String path) {
        // Unlike the other constructor, a path not found among the root asset names leaves the map
        // empty instead of throwing.
        map = new HashMap<String,Map<String,String>>();
        InputStream is = null;
        try {
            // 对传入的文件进行路径校验
            if (isExistAssetsFile(resources, path)) {
                is = resources.getAssets().open(path);
                InputStreamReader isReader = new InputStreamReader(is);
                read(new BufferedReader(isReader));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("IO Exception:" + e);
        }
    }

    /**
     * Only names directly under the asset root are listed, so a path with a directory part such as
     * "conf/a.ini" never matches and yields false.
     */
    private boolean isExistAssetsFile(Resources resources, String path) {
        try {
            String[] names = resources.getAssets().list("");
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(path.trim())) {
                    Log.i("HttpConfig", "HttpConfig is exists..");
                    return true;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("IO Exception:" + e);
        }
        Log.i("HttpConfig", "HttpConfig is not exists..");
        return false;
    }

    /**
     * 读取文件的内容
     *
     * @throws IOException
     */
    private void read(BufferedReader reader) throws IOException {
        // 声明一个字符串
        String line = null;
        // 循环读取每一行
        while ((line = reader.readLine()) != null) {
            // 对每一行进行处理，转换
            parseLine(line);
        }
    }

    private void parseLine(String line) {
        line = line.trim();
        // 判断是否为注释行
        if (line.startsWith("#")) {
            // 如果是注释，不处理
            return;
        } else if (line.startsWith("[") && line.endsWith("]")) {
            // Every bracket becomes a space, so "[ net ]" ends up as "net" after trimming.
            String value2 = line.replace('[', ' ').replace(']', ' ');
            // 去掉头上尾部的空格
            addSection(map, value2.trim());
        } else if (line.indexOf("=") != -1) {
            // 取出“=”之前的并trim
            // 取出“=”之后的并trim
            String key = line.substring(0, line.indexOf("=")).trim();
            // Splitting at the first '=' keeps any later ones in the value: "url = a=b" gives key
            // "url" and value "a=b". Blank lines and other lines with no '=' and no header are
            // dropped.
            String value = line.substring(line.indexOf("=") + 1).trim();
            // 把键值对保存到map里面
            addKeyValue(map, currentSection, key, value);
        }
    }

    /**
     * 把key、value值保存到map里面，m为需要保存到的map,section为根节点，key、value为键值对
     *
     * @param m
     * @param section
     * @param key
     * @param value
     */
    private void addKeyValue(Map<String, Map<String, String>> m, String section, String key, String value) {
        // Key lines that come before any header arrive with a null section, which is never a map
        // key, so they are discarded.
        if(!m.containsKey(section))
            return ;
        Map<String,String> keyValue = m.get(section);
        if(!keyValue.containsKey(key)){
            //为空，添加值
            keyValue.put(key, value);
        }else{
            //不为空，替换值
            keyValue.remove(key);
            // A repeated key replaces the earlier one, so the last value in the file wins.
            keyValue.put(key, value);
        }
    }

    /**
     * 往map里面添加一个新的section
     *
     * @param m
     * @param section
     */
    private void addSection(Map<String, Map<String, String>> m, String section) {
        // A header already seen is ignored and leaves currentSection unchanged, so keys after it
        // keep going to the section that was current.
        if(!m.containsKey(section)){
            currentSection = section;
            m.put(section, new HashMap<String,String>());
        }
    }

    public String get(String section, String key){
        // Returns null when either the section or the key is absent.
        if(map.containsKey(section) && get(section).containsKey(key)){
            return get(section).get(key);
        }else
            return null;
    }

    public Map<String,String> get(String section){
        if(map.containsKey(section))
            return map.get(section);
        else
            return null;
    }

    public Map<String, Map<String, String>> get(){
        return map;
    }

    public Set<String> getSections(){
        return map.keySet();
    }

    public Set<String> getKeys(String section){
        if(map.containsKey(section))
            return map.get(section).keySet();
        else
            return null;
    }

}
