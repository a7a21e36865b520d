package com.github.tvbox.osc.bean;

import java.util.List;

/**
 * The TMDB lookup's answer: the titles matching a name.
 */
public class TmdbVodInfo {
    /**
     * One title per match, each with its overview and its average vote.
     */
    private List<ResultsDTO> results;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public static class ResultsDTO {
        public String title;
        public String overview;
        public double vote_average;
    }
}
