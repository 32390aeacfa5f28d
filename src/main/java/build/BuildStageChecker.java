package build;

import java.util.Arrays;

public final class BuildStageChecker {
    public static final BuildStageChecker INSTANCE = new BuildStageChecker();

    private BuildStageChecker() {}

    public final boolean isReleaseBuild() {
        // The list holds only "stage" and "stagedebug", so this returns false.
        return Arrays.asList("stage", "stagedebug").contains("release");
    }
}
