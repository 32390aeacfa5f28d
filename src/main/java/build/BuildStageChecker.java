package build;

import java.util.Arrays;

public final class BuildStageChecker {
    public static final BuildStageChecker INSTANCE = new BuildStageChecker();

    private BuildStageChecker() {}

    public final boolean isReleaseBuild() {
        // A build whose type is none of the stage types is a release build.
        return !Arrays.asList("stage", "stagedebug").contains("release");
    }
}
