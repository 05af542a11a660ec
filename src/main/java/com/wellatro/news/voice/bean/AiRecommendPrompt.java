/*
 * Mutable holder for a recommendation prompt with its numeric id, answer text and URL; the empty
 * constructor leaves every field unset, and only the prompt has a getter.
 */
package com.wellatro.news.voice.bean;

public class AiRecommendPrompt {

    public String prompt;
    public int prompt_id;
    public String answer;
    public String url;

    public AiRecommendPrompt() {

    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPrompt_id(int prompt_id) {
        this.prompt_id = prompt_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
