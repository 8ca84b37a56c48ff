/*
 * Runs one command line as a child process and gathers its standard output, error output and exit
 * code into a CommandResult. runCommand starts the process and reads all of stdout, then all of
 * stderr, line by line. It then closes the readers, waits for the exit code, destroys the process,
 * logs both outputs and returns them. CommandResult is a value holder whose equality and hash
 * cover all three fields.
 */
package app.permission

import android.util.Log
import app.core.builders.codec.BuilderAppender
import app.core.strings.codec.impl.StringDecoder
import strings.guard.StringCipher
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    @JvmStatic
    fun runCommand(command: String): CommandResult {
        // An empty command never starts a process and returns exit code -1 with both outputs null.
        if (command.isEmpty()) {
            return CommandResult(-1)
        }
        // Stays -1 when the process could not be started, since waitFor is then never reached on a
        // live process.
        var exitCode = -1
        var process: Process? = null
        var stdoutBuilder: StringBuilder? = null
        var stderrBuilder: StringBuilder? = null
        var reader: BufferedReader? = null
        var errorReader: BufferedReader? = null

        try {
            // Runtime.exec(String) splits the command on whitespace and does not go through a
            // shell, so pipes, redirects and quoting are not interpreted.
            process = Runtime.getRuntime().exec(command)
            stdoutBuilder = StringBuilder()
            stderrBuilder = StringBuilder()
            reader = BufferedReader(InputStreamReader(process.inputStream, StringCipher.decode(byteArrayOf(), 28)))
            errorReader = BufferedReader(InputStreamReader(process.errorStream, StringCipher.decode(byteArrayOf(), 26)))
            while (true) {
                // readLine drops line terminators and each line is stored with a single newline,
                // so any non-empty output ends with one.
                val line = reader.readLine() ?: break
                stdoutBuilder.append(line + "\n")
            }
            while (true) {
                val line = errorReader.readLine() ?: break
                stderrBuilder.append(line + "\n")
            }
        } catch (e: Exception) {
            // If exec throws, the builders are still null and the result carries null stdout and
            // stderr. A failure while reading keeps whatever was gathered so far.
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                errorReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // waited for only once its output is read (or its streams closed), so a full pipe cannot stall it
            exitCode = process?.waitFor() ?: exitCode
            process?.destroy()
        }

        // A null builder appears as the text "null" in these log lines.
        Log.i(StringCipher.decode(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 103) + stdoutBuilder)
        Log.i(StringCipher.decode(byteArrayOf(), 46), StringCipher.decode(byteArrayOf(), 20) + stderrBuilder)
        return CommandResult(exitCode, stdoutBuilder?.toString(), stderrBuilder?.toString())
    }

    class CommandResult(
        @JvmField val exitCode: Int,
        @JvmField val stdout: String? = null,
        @JvmField val stderr: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommandResult) return false
            return exitCode == other.exitCode && stdout == other.stdout && stderr == other.stderr
        }

        /**
         * Example: exit code 1 with both outputs null gives 1, then 31, then 961.
         */
        override fun hashCode(): Int {
            var result = exitCode
            result = 31 * result + (stdout?.hashCode() ?: 0)
            result = 31 * result + (stderr?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val stringBuilder = StringBuilder()
            // Each field follows its decoded label, and the assembled builder is handed to
            // appendAndBuild to produce the returned string.
            stringBuilder.append(StringCipher.decode(byteArrayOf(), 25)).append(exitCode)
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 245)).append(stdout)
            stringBuilder.append(StringDecoder.decode(byteArrayOf(), 84)).append(stderr)
            return BuilderAppender.appendAndBuild(byteArrayOf(), 85, stringBuilder)
        }
    }
}
