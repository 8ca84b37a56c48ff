// Runs Jetifier over the merged library jar (android-libs/pom.xml), in place: classes that still name
// the old support library (ARouter's navigation and Postcard) are pointed at AndroidX, as an Android
// build with enableJetifier does. Usage: java -classpath <jetifier-processor's class path> Jetify.java JAR
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        File jetified = new File(args[0] + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(Collections.singleton(new FileMapping(jar, jetified)), true);
        Files.move(jetified.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
